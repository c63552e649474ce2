package gal.xunta.profesorado.activity.model;

import java.util.Objects;

/**
 * A student of the fault filters (the "alumnos" of the filtro-faltas-docente reply). The filter
 * screen also builds one per group with a null codigo to stand for "all of the group".
 */
public class Student {

    /**
     * Student code
     */
    private Long codigo;

    /**
     * Code of the student's group, matches ClassGroup codigo
     */
    private Long codigoGrupo;

    /**
     * Name
     */
    private String nome;

    /**
     * First surname
     */
    private String apelido1;

    /**
     * Second surname
     */
    private String apelido2;

    public Long getCodigo() {
        return codigo;
    }

    public Long getCodigoGrupo() {
        return codigoGrupo;
    }

    public void setCodigoGrupo(Long codigoGrupo) {
        this.codigoGrupo = codigoGrupo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getApelido1() {
        return apelido1;
    }

    public void setApelido1(String apelido1) {
        this.apelido1 = apelido1;
    }

    public String getApelido2() {
        return apelido2;
    }

    public void setApelido2(String apelido2) {
        this.apelido2 = apelido2;
    }

    /**
     * Two students are equal when codigo and codigoGrupo are, so a selection kept in
     * ListFaultsBody is found again among freshly built entries (the "all" entry of a group has a
     * null codigo).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Student student = (Student) o;
        return Objects.equals(codigo, student.codigo)
                && Objects.equals(codigoGrupo, student.codigoGrupo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(codigo, codigoGrupo);
    }
}
