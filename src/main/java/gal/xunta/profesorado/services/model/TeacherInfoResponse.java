/*
 * Read-only model of the teacher profile: fields are filled from the reply and exposed through
 * getters, with no setters.
 */
package gal.xunta.profesorado.services.model;

import java.util.List;

/**
 * Teacher profile returned by consultar-informacion-docente; cached inside UserData.
 */
public class TeacherInfoResponse {

    private String nome;
    private String apelido1;
    private String apelido2;
    private String mail;
    /**
     * Null when the reply has no centros key; callers must check before iterating.
     */
    private List<Center> centros;

    public String getNome() {
        return nome;
    }

    public String getApelido1() {
        return apelido1;
    }

    public String getApelido2() {
        return apelido2;
    }

    public String getMail() {
        return mail;
    }

    public List<Center> getCentros() {
        return centros;
    }
}
