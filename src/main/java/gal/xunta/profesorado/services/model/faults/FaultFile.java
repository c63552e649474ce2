package gal.xunta.profesorado.services.model.faults;

/**
 * Reply of ficheiro-falta-docente: the file attached to a fault justification.
 */
public class FaultFile {

    /**
     * File content, Base64 encoded
     */
    private String contido;

    public String getContido() {
        return contido;
    }
}
