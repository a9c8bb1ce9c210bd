/*
 * Draws a Poisson-distributed count by inverse transform. A uniform p in [0, 1) is matched against
 * running sums of P(0), P(1), …, and the first x whose sum reaches p is returned.
 */
package app.physics;

import java.util.Random;

public class PoissonDistribution {
    double probability;

    public int sample(double lambda) {
        Random r = new Random();
        double p = r.nextDouble(); // Generar un número uniformemente distribuido
        PoissonDistribution poissonDistribution = new PoissonDistribution();
        int x = 0;
        double cumulativeProbability = 0.0;

        // With λ = 1 and p = 0.5, P(0) ≈ 0.368 < 0.5 moves x to 1; adding P(1) gives 0.736 ≥ 0.5,
        // so 1 is returned.
        while (cumulativeProbability < p) {
            cumulativeProbability += poissonDistribution.poissonPmf(lambda, x);
            if (cumulativeProbability < p) x++;
        }
        return x;
    }

    /**
     * A double, as an int holds n! only up to n = 12.
     */
    public double factorial(int n) {
        double r = 1;
        for (int i = 1; i <= n; i++) r *= i;
        return r;
    }

    public double poissonPmf(double lambda, int x) {
        return (this.probability = Math.pow(lambda, x) / factorial(x) * Math.exp(-lambda));
    }
}
