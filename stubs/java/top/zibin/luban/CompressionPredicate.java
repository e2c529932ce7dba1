// Replacement of the Luban image compressor (not served): the filter deciding which paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
