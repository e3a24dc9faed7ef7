package unnamed;

/**
 * One cell of the scratch card's prize legend (WinDescAdapter). type 0: the prize icon with a
 * count of matches; 1: the red packet with its amount; 2: a treasure box; 3 and 4: the row labels.
 */
public class WinDescItem {
    public int type;
    public int iconRes;
    public int amount;
    public int count;
}
