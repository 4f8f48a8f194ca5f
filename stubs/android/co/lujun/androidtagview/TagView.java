// Stand-in for co.lujun.androidtagview.TagView (the android tag view library, not served by any
// registry here): only its click listener interface, which the app's tag containers call back.
package co.lujun.androidtagview;

public class TagView {
    private TagView() {
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
