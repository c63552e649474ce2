package gal.xunta.profesorado.services.model.faults;

import gal.xunta.profesorado.activity.model.ClassGroup;
import gal.xunta.profesorado.activity.model.Student;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of filtro-faltas-docente: the teacher's groups and their students. Both lists are never
 * null: they start empty when the key is missing, and a JSON null is replaced by an empty list
 * when read.
 */
public class FilterDataResponse {

    /**
     * Groups of the teacher
     */
    private List<ClassGroup> grupos = new ArrayList<>();

    /**
     * Students of those groups
     */
    private List<Student> alumnos = new ArrayList<>();

    public List<ClassGroup> getGrupos() {
        if (grupos == null) {
            grupos = new ArrayList<>();
        }
        return grupos;
    }

    public List<Student> getAlumnos() {
        if (alumnos == null) {
            alumnos = new ArrayList<>();
        }
        return alumnos;
    }
}
