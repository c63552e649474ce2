/*
 * Holds the single receiver-group code returned after a group is created.
 */
package gal.xunta.profesorado.services.model.chat;

public class CreateGroupResponse {

    /**
     * The code is a Long wrapper and is null if the reply did not include it.
     */
    private Long codigoGrupoReceptor;

    public Long getCodigoGrupoReceptor() {
        return codigoGrupoReceptor;
    }

    public void setCodigoGrupoReceptor(Long codigoGrupoReceptor) {
        this.codigoGrupoReceptor = codigoGrupoReceptor;
    }
}
