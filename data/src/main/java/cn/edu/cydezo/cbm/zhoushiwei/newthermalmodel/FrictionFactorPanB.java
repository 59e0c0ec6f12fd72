/*
 * Depends on Re alone; diameter and roughness go unused. At Re = 10^6, λ ≈ 0.00855.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 潘汉德B式
 */
public class FrictionFactorPanB extends FrictionFactor {
    public FrictionFactorPanB(double diameter, double roughness) {
        super(diameter, roughness);
    }

    @Override
    protected double lambda(double Re) {
        return 0.0147 * Math.pow(Re, -0.03922);
    }
}
