/*
 * Wraps one FaultsResultDTO under the field result and holds no logic of its own.
 */
package gal.xunta.profesorado.services.model;

public class FaultsWrapperDTO {
    private FaultsResultDTO result;

    public FaultsResultDTO getResult() {
        return result;
    }

    public void setResult(FaultsResultDTO result) {
        this.result = result;
    }
}
