package unnamed;

/** Payload of a DataResponse; no answer of the coin backend fills one. */
public class DataPayload {
}
