/*
 * Depends on Re alone; diameter and roughness go unused. At Re = 10^6, λ ≈ 0.0112.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 潘汉德A式
 */
public class FrictionFactorPanA extends FrictionFactor {
    public FrictionFactorPanA(double diameter, double roughness) {
        super(diameter, roughness);
    }

    @Override
    protected double lambda(double Re) {
        return 0.0847 * Math.pow(Re, -0.1461);
    }
}
