/*
 * The same zero-filled PipeGas as Filter, but it takes L before D and accepts any friction
 * formula.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 阀：无高程差、无壁厚、不传热的短管
 */
public class Valve extends PipeGas {
    public Valve(int in, int out, double L, double D, double T1, double T2, Gas gas, FrictionFactor frictionFactor) {
        super(in, out, L, D, 0, 0, 0, 0, T1, T2, 0, 0, gas, frictionFactor);
    }
}
