/*
 * Maps five layouts to generated ViewDataBinding classes. getLayoutId turns a view tag string into
 * a layout resource ID through LayoutKeys. getDataBinder turns that resource ID into an internal
 * code from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag
 * matches that layout's tag and constructs the binding. collectDependencies adds the base-adapters
 * mapper so its bindings are searched too, and convertBrIdToString reads BrKeys.
 */
package zalroria.zalrirex.ikarasdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import app.ui.binding.ChatRoomBinding;
import app.ui.binding.ChatRoomViewBinding;
import app.ui.binding.FragmentRecordLyricBindingImpl;
import app.ui.binding.RecordGpuvBindingImpl;
import app.ui.binding.RecordLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not handled here.
     */
    private static final int LAYOUT_FRAGMENTCHATROOM = 1;
    private static final int LAYOUT_FRAGMENTRECORDDEEPAR = 2;
    private static final int LAYOUT_FRAGMENTRECORDGPUV = 3;
    private static final int LAYOUT_FRAGMENTRECORDLYRIC = 4;
    private static final int LAYOUT_FRAGMENTTALKROOMNEW = 5;
    /**
     * Keyed by layout resource ID, valued by the internal code; filled by the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_chat_room, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_record_brarelio, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_record_gpuv, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_record_lyric, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_talk_room_new, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrKeys.sKeys.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, LayoutIds.fragment_record_gpuv becomes 3, while an unknown ID becomes 0 and
        // falls through to the null return.
        layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (layoutId > 0) {
            Object tag = view.getTag();
            // A root view with no tag throws instead of returning null, since the binding is
            // chosen by comparing this tag.
            if (tag == null) throw new RuntimeException("view must have a tag");
            if (layoutId == LAYOUT_FRAGMENTCHATROOM) {
                // The tag must equal the layout's "_0" tag string exactly; any other value raises
                // IllegalArgumentException naming the layout.
                if ("layout/fragment_chat_room_0".equals(tag)) return new ChatRoomViewBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
            }
            if (layoutId == LAYOUT_FRAGMENTRECORDDEEPAR) {
                if ("layout/fragment_record_brarelio_0".equals(tag)) return new RecordGpuvBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_record_brarelio is invalid. Received: " + tag);
            }
            if (layoutId == LAYOUT_FRAGMENTRECORDGPUV) {
                if ("layout/fragment_record_gpuv_0".equals(tag)) return new RecordLayoutBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_record_gpuv is invalid. Received: " + tag);
            }
            if (layoutId == LAYOUT_FRAGMENTRECORDLYRIC) {
                if ("layout/fragment_record_lyric_0".equals(tag)) return new FragmentRecordLyricBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_record_lyric is invalid. Received: " + tag);
            }
            if (layoutId == LAYOUT_FRAGMENTTALKROOMNEW) {
                if ("layout/fragment_talk_room_new_0".equals(tag)) return new ChatRoomBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_talk_room_new is invalid. Received: " + tag);
            }
        }
        // Only layout IDs missing from the lookup reach here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload never constructs a binding. It returns null for a null or empty array, an
        // unknown layout or a tagged first view, and throws only when the first view of a known
        // layout has no tag.
        layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (views == null) return null;
        if (views.length == 0) return null;
        if (layoutId <= 0) return null;
        if (views[0].getTag() != null) return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // LayoutKeys holds the same five tag strings that getDataBinder compares; an unknown tag
        // yields 0, as a null tag does.
        Integer layoutId = LayoutKeys.sKeys.get(tag);
        if (layoutId == null) return 0;
        return layoutId;
    }

    public static class BrKeys {
        /**
         * Only index 0 is filled, so convertBrIdToString returns null for every other ID.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }

        private BrKeys() {
        }
    }

    public static class LayoutKeys {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            sKeys.put("layout/fragment_chat_room_0", LayoutIds.fragment_chat_room);
            sKeys.put("layout/fragment_record_brarelio_0", LayoutIds.fragment_record_brarelio);
            sKeys.put("layout/fragment_record_gpuv_0", LayoutIds.fragment_record_gpuv);
            sKeys.put("layout/fragment_record_lyric_0", LayoutIds.fragment_record_lyric);
            sKeys.put("layout/fragment_talk_room_new_0", LayoutIds.fragment_talk_room_new);
        }

        private LayoutKeys() {
        }
    }

}
