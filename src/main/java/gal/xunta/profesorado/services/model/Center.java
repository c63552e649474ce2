package gal.xunta.profesorado.services.model;

/**
 * codCentro is a boxed Long, so a reply with no codCentro key leaves it null rather than 0.
 * Callers must check for null before unboxing.
 */
public class Center {
    /**
     * The cod centro
     */
    private Long codCentro;

    /**
     * The nome centro
     */
    private String nome;


    /**
     * Gets the cod centro.
     *
     * @return the cod centro
     */
    public Long getCodCentro() {
        return codCentro;
    }

    /**
     * Sets the cod centro.
     *
     * @param codCentro
     *            the new cod centro
     */
    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }

    /**
     * Gets the nome.
     *
     * @return the nome
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the nome.
     *
     * @param nome
     *            the new nome
     */
    public void setNome(String nome) {
        this.nome = nome;
    }
}
