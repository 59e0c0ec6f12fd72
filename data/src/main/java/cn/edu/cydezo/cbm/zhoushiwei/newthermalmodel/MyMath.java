/*
 * Numeric helpers; Simulator uses solve for each Newton step.
 */
package cn.edu.cydezo.cbm.zhoushiwei.newthermalmodel;

public class MyMath {
    public static double average(double[] values) {
        double sum = 0;
        for (double v : values) sum += v;
        // An empty array gives 0/0, which is NaN.
        return sum / values.length;
    }

    //列主元高斯消去法解线性方程组A·x = b，A和b被改写
    public static double[] solve(double[][] A, double[] b) {
        int n = b.length;
        for (int k = 0; k < n; k++) {
            int p = k;
            for (int i = k + 1; i < n; i++) {
                if (Math.abs(A[i][k]) > Math.abs(A[p][k])) p = i;
            }
            // Rows are swapped by reference, so A's row order changes along with its values.
            double[] row = A[k];
            A[k] = A[p];
            A[p] = row;
            double t = b[k];
            b[k] = b[p];
            b[p] = t;
            for (int i = k + 1; i < n; i++) {
                // A zero pivot throws nothing; the division yields infinite or NaN entries that
                // reach the result.
                double f = A[i][k] / A[k][k];
                for (int j = k; j < n; j++) A[i][j] -= f * A[k][j];
                b[i] -= f * b[k];
            }
        }
        double[] x = new double[n];
        for (int i = n - 1; i >= 0; i--) {
            double s = b[i];
            for (int j = i + 1; j < n; j++) s -= A[i][j] * x[j];
            x[i] = s / A[i][i];
        }
        return x;
    }
}
