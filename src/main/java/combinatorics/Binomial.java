package combinatorics;

public class Binomial {

  /**
   * Compute binomial coefficient: n choose k.
   */
  public int choose(int n, int k) {
    int total = 1;

    if (k > n) {
      return 0;
    }
    for (int i = 1;i <= k;i++) {
      // Multiplying before dividing keeps every step exact: choose(5,2) goes 1*5/1 = 5, then 5*4/2
      // = 10.
      total = (int) ((long) total * n--/i);
    }
    return total;
  }

}
