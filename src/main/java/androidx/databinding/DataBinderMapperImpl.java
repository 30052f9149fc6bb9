/*
 * Registers one module's mapper, com.jalnenor's, so its layouts resolve through this merged
 * mapper.
 */
package androidx.databinding;

/** Made by the data-binding compiler in an app module: DataBindingUtil maps layouts to binding classes through it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalnenor.DataBinderMapperImpl());
    }
}
