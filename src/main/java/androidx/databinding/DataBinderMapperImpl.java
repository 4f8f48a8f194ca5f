/*
 * Adds the app module's generated mapper to the merged mapper, so its layouts resolve to binding
 * classes.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.freshcartz.buyer.DataBinderMapperImpl());
  }
}
