/*
 * λ = 0.067·(158/Re + 2k/D)^0.2; k and D are both in mm, so their ratio is unitless.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 前苏联公式
 */
public class FrictionFactorFormerSU extends FrictionFactor {
    public FrictionFactorFormerSU(double diameter, double roughness) {
        super(diameter, roughness);
    }

    @Override
    protected double lambda(double Re) {
        return 0.067 * Math.pow(158 / Re + 2 * roughness / diameter, 0.2);
    }
}
