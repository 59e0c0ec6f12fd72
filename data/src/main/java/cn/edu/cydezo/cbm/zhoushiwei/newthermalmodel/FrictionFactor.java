/*
 * Subclasses supply lambda and callers use getLambda. Its clamp turns Re = 0, where PipeGas starts
 * from zero flow, into Re = 2000.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

/**
 * 摩擦系数公式：由管内径和绝对粗糙度(mm)及雷诺数给出水力摩阻系数λ。各公式只适用于紊流，雷诺数低于2000时按2000计算
 */
public abstract class FrictionFactor {
    protected double diameter;      //内径 mm
    protected double roughness;     //绝对粗糙度 mm

    public FrictionFactor(double diameter, double roughness) {
        this.diameter = diameter;
        this.roughness = roughness;
    }

    public double getLambda(double Re) {
        return lambda(Math.max(Re, 2000));
    }

    protected abstract double lambda(double Re);
}
