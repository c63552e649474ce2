package gal.xunta.profesorado.services.model;

import gal.xunta.profesorado.activity.model.WarningType;

/**
 * One entry of the listar-tipos-apercibimento array. codigo is a String so Gson accepts the code
 * as a JSON number or a JSON string.
 */
public class WarningTypeDto {

    private String codigo;
    private String tipo;

    /**
     * A missing code becomes "0", which the app treats as no reason chosen.
     */
    public WarningType toEntity() {
        return new WarningType(codigo == null ? "0" : codigo, tipo);
    }
}
