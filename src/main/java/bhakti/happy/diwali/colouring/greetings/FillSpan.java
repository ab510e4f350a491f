/*
 * One filled horizontal run, columns startX to endX inclusive on row, queued by FloodFill for
 * neighbour scanning.
 */
package bhakti.happy.diwali.colouring.greetings;

public class FillSpan {
    final FloodFill owner;
    public int endX;
    public int row;
    public int startX;


    public FillSpan(FloodFill parent, int startX, int endX, int row)
    {

        owner = parent;

        this.startX = startX;
        this.endX = endX;
        this.row = row;
    }

}
