package gal.xunta.profesorado.activity.model;

/**
 * A class group of the fault filters (the "grupos" of the filtro-faltas-docente reply).
 */
public class ClassGroup {

    /**
     * Group code, matches Student codigoGrupo
     */
    private Long codigo;

    /**
     * Group description (course), shown before the name
     */
    private String descricion;

    /**
     * Group name
     */
    private String nome;

    public Long getCodigo() {
        return codigo;
    }

    public String getDescricion() {
        return descricion;
    }

    public String getNome() {
        return nome;
    }
}
