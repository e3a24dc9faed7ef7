// Stand-in for the JD ad SDK (jad_an.*): the work unit of a multi-placement load; b is its
// listener, b(code, message) its failure.
package jad_an.jad_bo.jad_an.jad_an.jad_na;

public class jad_mz {
    public interface b {
        void b(int code, String message);
    }
}
