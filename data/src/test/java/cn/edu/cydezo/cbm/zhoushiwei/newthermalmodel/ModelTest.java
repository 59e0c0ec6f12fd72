/*
 * Checks friction-factor classes against hand-computed values at one diameter, roughness and
 * Reynolds number. It then checks PipeGas.calculateFlow against a closed-form flow that the test
 * recomputes itself.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModelTest {
    @Test
    public void frictionFormulasAgainstHandValues() {
        //D = 100 mm, e = 0.05 mm, Re = 1e5
        assertEquals(0.020327, new FrictionFactorColebrook(100, 0.05).getLambda(1e5), 1e-6);
        assertEquals(0.020342, new FrictionFactorFormerSU(100, 0.05).getLambda(1e5), 1e-6);
        assertEquals(0.015754, new FrictionFactorPanA(100, 0.05).getLambda(1e5), 1e-6);
        assertEquals(0.0093587, new FrictionFactorPanB(100, 0.05).getLambda(1e5), 1e-7);
        assertEquals(0.020267, new FrictionFactorWeymouth(100, 0.05).getLambda(1e5), 1e-6);
        //层流区按Re = 2000计算
        assertEquals(0.027900, new FrictionFactorPanA(100, 0.05).getLambda(100), 1e-6);
    }

    @Test
    public void horizontalPipeFlowMatchesClosedForm() {
        // Only the first entry of the composition is set to 100, so the gas has a single
        // component.
        double[] methane = new double[25];
        methane[0] = 100;
        Gas gas = new Gas(methane);
        double T = 293.15, L = 10000, D = 0.2, p1 = 5, p2 = 4;
        PipeGas pipe = new PipeGas(1, 2, L, 200, 8, 0.05, 0, 0, T, T, 283, 0, gas,
                new FrictionFactorWeymouth(200, 0.05));

        double lambda = 0.009407 / Math.cbrt(D);
        // Mean line pressure; with p1 = 5 and p2 = 4 MPa it is 2/3·(5 + 16/9) ≈ 4.52 MPa.
        double pm = 2.0 / 3 * (p1 + p2 * p2 / (p1 + p2));
        double Z = 1 - 3.52 * (pm / 4.599) / Math.pow(10, 0.9813 * T / 190.56)
                + 0.274 * Math.pow(pm / 4.599, 2) / Math.pow(10, 0.8157 * T / 190.56);
        // The 1e12 turns the MPa² difference into Pa², and Q comes out per second.
        double Q = Math.PI / 4 * Math.sqrt(287.1) * 293.15 / 101325
                * Math.sqrt((p1 * p1 - p2 * p2) * 1e12 * Math.pow(D, 5) / (lambda * Z * 16.043 / 28.9625 * T * L));
        // Multiplying by 86400/1e6 gives the per-day unit, in millions, that calculateFlow
        // returns.
        assertEquals(Q * 86400 / 1e6, pipe.calculateFlow(p1, p2), 1e-9);
        // Swapping the two ends must give the same magnitude with a negative sign.
        assertEquals(-Q * 86400 / 1e6, pipe.calculateFlow(p2, p1), 1e-3);
    }
}
