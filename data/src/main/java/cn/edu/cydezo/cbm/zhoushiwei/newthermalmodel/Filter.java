/*
 * Takes D before L but passes L, D to PipeGas, and Weymouth receives D in mm.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 过滤器：无高程差、无壁厚、不传热的短管，摩阻系数用只需内径的威莫斯公式
 */
public class Filter extends PipeGas {
    public Filter(int in, int out, double D, double L, double T1, double T2, Gas gas) {
        super(in, out, L, D, 0, 0, 0, 0, T1, T2, 0, 0, gas, new FrictionFactorWeymouth(D, 0));
    }
}
