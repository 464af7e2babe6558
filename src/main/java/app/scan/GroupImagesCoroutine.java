/*
 * Coroutine body that reports a progress count, then groups scanned files so that files sharing a
 * hash value form one group. Each group's files get a readable size string taken from the first
 * file's byte size, and the groups are returned in the order their hashes first appear. create
 * copies the captured inputs onto a new continuation, and invoke runs that copy at once.
 */
package app.scan;

import android.content.Context;

import app.item.AllFileDetailsData;
import app.media.MediaUtils;
import app.media2.MainViewModel;
import app.utils.AppComposeUtils;

import com.bumptech.glide.d_2;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import collection.CollectionsUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class GroupImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Called once, before any grouping, with total boxed as an Integer; nothing else is reported
     * during the run.
     */
    public final Function1 progressCallback;
    public final int total;
    public final ImageScanService service;
    public final Context context;
    public final List items;


    public GroupImagesCoroutine(Function1 progressCallback, int total, ImageScanService service, Context context, List items, Continuation completion) {
        super( 2, completion);
        this.progressCallback = progressCallback;
        this.total = total;
        this.service = service;
        this.context = context;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GroupImagesCoroutine(this.progressCallback, this.total, this.service, this.context, this.items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GroupImagesCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        Integer integer = new Integer(this.total);
        this.progressCallback.invoke(integer);
        Context context = this.context;
        boolean running = ImageScanService.isRunning;

        // Group the scanned items by their hash value, keeping insertion order
        LinkedHashMap<String, List<Object>> groupMap = new LinkedHashMap<>();
        // For items A and C with hash h1 and B with hash h2, the map ends as h1 to [A, C] and h2
        // to [B].
        for (Object element : items) {
            String key = ((AllFileDetailsData) element).hashValueOf();
            List<Object> group = groupMap.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groupMap.put(key, group);
            }
            group.add(element);
        }
        ArrayList groups = new ArrayList();
        for (List<Object> group : groupMap.values()) {
            Object first = CollectionsUtil.first(group);
            AllFileDetailsData fileItem = (AllFileDetailsData) first;

            // Fallback that stays in place when formatSize throws, so every item still gets a size
            // string.
            String formattedSize = "0 byte";

            try {

                MediaUtils helper = MainViewModel.fileActionHelper;
                // Only the first file's byteSize is formatted; every file in the group receives
                // that one string.
                formattedSize = MediaUtils.Companion.formatSize(context, fileItem.byteSize);

            } catch (Exception e) {
            }
            // A group of several files is added as its list; a lone file is also given its size,
            // but what gets added is the value d_2.L returns for it.
            if (group.size() > 1) {
                for (Object itemInGroup : group) {
                    AllFileDetailsData targetDuplicate = (AllFileDetailsData) itemInGroup;
                    targetDuplicate.setSize_file(formattedSize);
                }
                groups.add(group);
            } else {
                AllFileDetailsData single = (AllFileDetailsData) CollectionsUtil.first(group);
                single.setSize_file(formattedSize);
                groups.add(d_2.L(CollectionsUtil.first(group)));
            }
        }

        return  groups;
    }
}
