package unnamed;

/** A row of the traffic list was tapped. */
public interface FlowItemClickListener {

    void onItemClick(FlowItem flowItem);
}
