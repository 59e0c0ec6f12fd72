/*
 * Fixed-point iteration on x = 1/√λ starting from x = 7. It runs at most 100 rounds and stops once
 * a step changes x by less than 1e-12. Diameter and roughness, both in mm, cancel in their ratio.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * Colebrook公式，迭代求解
 */
public class FrictionFactorColebrook extends FrictionFactor {
    public FrictionFactorColebrook(double diameter, double roughness) {
        super(diameter, roughness);
    }

    @Override
    protected double lambda(double Re) {
        double x = 7;                                      //x = 1/√λ
        for (int i = 0; i < 100; i++) {
            double next = -2 * Math.log10(roughness / (3.7 * diameter) + 2.51 * x / Re);
            boolean converged = Math.abs(next - x) < 1e-12;
            x = next;
            if (converged) break;
        }
        return 1 / (x * x);
    }
}
