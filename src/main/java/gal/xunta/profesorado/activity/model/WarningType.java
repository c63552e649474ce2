package gal.xunta.profesorado.activity.model;

/**
 * A warning (apercibimento) reason offered in the new-message wizard. A codigo of "0" means no
 * reason was chosen.
 */
public class WarningType {

    private final String codigo;
    private final String tipo;

    public WarningType(String codigo, String tipo) {
        this.codigo = codigo;
        this.tipo = tipo;
    }

    /**
     * The code sent as tipoApercibimento.
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * The text shown in the spinner.
     */
    public String getTipo() {
        return tipo;
    }
}
