/*
 * Ignores Re. Diameter is stored in mm and converted to m here, so D = 500 mm gives λ ≈ 0.01185.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 威莫斯公式，只与内径(m)有关
 */
public class FrictionFactorWeymouth extends FrictionFactor {
    public FrictionFactorWeymouth(double diameter, double roughness) {
        super(diameter, roughness);
    }

    @Override
    protected double lambda(double Re) {
        return 0.009407 / Math.cbrt(diameter / 1000);
    }
}
