package gal.xunta.profesorado.services.model.booking;

/**
 * Request values for listing the bookable classrooms of a centre for a profile.
 */
public class GetClassroomBookingBody {
    private Long codCentro;
    /**
     * Integer, as in NewBookBody.
     */
    private Integer codPerfil;
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getCodCentro() {
        return codCentro;
    }

    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }

    public Integer getCodPerfil() {
        return codPerfil;
    }

    public void setCodPerfil(Integer codPerfil) {
        this.codPerfil = codPerfil;
    }
}
