// Stand-in for the androidx.databinding.DataBinderMapperImpl the data binding compiler generates: the app's mapper,
// named by package (as the runtime loads feature mappers) so the runtime builds while the app's bindings come in.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.valsavel.mobileapp");
    }
}
