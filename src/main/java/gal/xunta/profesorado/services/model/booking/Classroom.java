/*
 * Describes one classroom by centre code, classroom code and description, plus two Integer
 * counters. It has getters and setters only and does no arithmetic or comparison between the
 * counters, so any limit check must be done by the code that uses them.
 */
package gal.xunta.profesorado.services.model.booking;

public class Classroom {
    private Long codCentro;
    /**
     * codAula is text, not a number, so codes must be compared with equals.
     */
    private String codAula;
    private String espazoDesc;
    private Integer horasAcumuladas;
    private Integer maxMinutosXDia;

    public String getCodAula() {
        return codAula;
    }

    public void setCodAula(String codAula) {
        this.codAula = codAula;
    }

    public Long getCodCentro() {
        return codCentro;
    }

    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }

    public String getEspazoDesc() {
        return espazoDesc;
    }

    public void setEspazoDesc(String espazoDesc) {
        this.espazoDesc = espazoDesc;
    }

    public Integer getMaxMinutosXDia() {
        return maxMinutosXDia;
    }

    public void setMaxMinutosXDia(Integer maxMinutosXDia) {
        this.maxMinutosXDia = maxMinutosXDia;
    }

    public Integer getHorasAcumuladas() {
        return horasAcumuladas;
    }

    public void setHorasAcumuladas(Integer horasAcumuladas) {
        this.horasAcumuladas = horasAcumuladas;
    }
}
