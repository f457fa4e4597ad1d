/*
 * Keeps the notifications screen state and turns the flat notification list into display rows. The
 * constructor creates the live-data holders, pointing each read-side field at the same object as
 * its mutable twin. It then starts LoadNotificationsTask in the view-model scope, so loading
 * begins as soon as the view model exists and stops when that scope is cancelled on clearing.
 * groupNotifications orders the rows: one count header for unread items, the unread items split by
 * day, then read items in dated day sections.
 */
package notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavel.mobileapp.domain.model.Notification;
import com.valsavel.mobileapp.domain.model.NotificationMainHeader;
import com.valsavel.mobileapp.domain.model.NotificationSecondaryHeader;
import kotlinx.coroutines.BuildersKt;

import app.dao.StudentDaoWrapper;

import core.Checks;

import dates.DateUtils2;

import app.events.UnitEventLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.ArraysKt;

import androidx.databinding.ObservableBoolean;

public final class NotificationsViewModel extends ViewModel {

    public final StudentDaoWrapper repository;

    /**
     * items is assigned the same object as mutableItems, so a value set on either reaches
     * observers of both; the same holds for loading and events.
     */
    public final MutableLiveData mutableItems;
    public final MutableLiveData items;

    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;

    public final UnitEventLiveData mutableEvents;
    public final UnitEventLiveData events;

    public final ObservableBoolean loadingState;


    public NotificationsViewModel(StudentDaoWrapper repository) {
        this.repository = repository;

        this.mutableItems = new MutableLiveData<>();
        this.items = mutableItems;

        this.mutableLoading = new MutableLiveData<>();
        this.loading = mutableLoading;

        this.mutableEvents = new UnitEventLiveData();
        this.events = mutableEvents;

        this.loadingState = new ObservableBoolean(false);

        // The task receives this view model and starts from the constructor, so every field above
        // must already be assigned before this line.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotificationsTask(this, null));
    }

    // Builds the list rows: unread notifications under a count header, split by day,
    // then read notifications with a dated header per day.
    public static final ArrayList groupNotifications(NotificationsViewModel viewModel, List notifications) {
        ArrayList result = new ArrayList<>();

        ArrayList unread = new ArrayList<>();
        // A notification whose read flag is null matches neither filter and is left out of the
        // result entirely.
        for (Object notification : notifications) {
            if (Checks.areEqual(((Notification) notification).getRead(), Boolean.FALSE)) {
                unread.add(notification);
            }
        }

        ArrayList read = new ArrayList<>();
        for (Object notification : notifications) {
            if (Checks.areEqual(((Notification) notification).getRead(), Boolean.TRUE)) {
                read.add(notification);
            }
        }

        // The count header is added only when at least one unread notification exists.
        if (!unread.isEmpty()) {
            result.add(new NotificationMainHeader(null, unread.size(), 1));

            // Today's notifications share the empty key, so they get no secondary header.
            LinkedHashMap unreadByDay = new LinkedHashMap();
            for (Object notification : unread) {
                String sendDate = ((Notification) notification).getSendDate();

                Boolean isToday = null;
                if (sendDate != null) {
                    Date parsedDate = DateUtils2.parseDate(sendDate);

                    if (parsedDate != null) {
                        isToday = DateUtils2.isToday(parsedDate.getTime());
                    }
                }

                // Non-today dates are keyed by their first 10 characters, so send dates sharing
                // those characters fall into one group. A null send date also ends with the empty
                // key and joins today's group. A date that fails to parse is not treated as today
                // and keeps its 10-character key.
                String dayKey = Checks.areEqual(isToday, Boolean.TRUE) ? "" : sendDate != null ? StringsKt.take(sendDate, 10) : null;

                if (dayKey == null) {
                    dayKey = "";
                }

                // The LinkedHashMap keeps groups in the order their first member appears in the
                // input; groups are not sorted, so row order follows the incoming list.
                List group = (List) unreadByDay.get(dayKey);

                if (group == null) {
                    group = new ArrayList();
                    unreadByDay.put(dayKey, group);
                }

                group.add(notification);
            }

            ArrayList unreadItems = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) unreadByDay.entrySet()) {
                String dayKey = (String) entry.getKey();
                List group = (List) entry.getValue();
                ArrayList section = new ArrayList();

                if (!StringsKt.isBlank(dayKey)) {
                    // The header takes the full send date of the group's first notification, not
                    // the 10-character key; each group is created with a member, so first is
                    // non-null here.
                    Notification first = (Notification) CollectionsKt.firstOrNull(group);

                    String headerDate = null;
                    if (first != null) {
                        headerDate = first.getSendDate();
                    }
                    if (headerDate == null) {
                        headerDate = "";
                    }

                    section.add(new NotificationSecondaryHeader(headerDate));
                }

                section.addAll((Collection) group);
                CollectionsKt.addAll(unreadItems, section);
            }

            result.addAll(unreadItems);
        }

        if (!read.isEmpty()) {
            LinkedHashMap readByDay = new LinkedHashMap();
            for (Object notification : read) {
                String sendDate = ((Notification) notification).getSendDate();

                // Read notifications have no today case: each day, today included, gets its own
                // dated main header, and a null send date groups under the empty key with an empty
                // header date.
                String dayKey = sendDate != null ? StringsKt.take(sendDate, 10) : null;
                if (dayKey == null) {
                    dayKey = "";
                }

                List group = (List) readByDay.get(dayKey);

                if (group == null) {
                    group = new ArrayList();
                    readByDay.put(dayKey, group);
                }

                group.add(notification);
            }

            ArrayList readItems = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) readByDay.entrySet()) {
                List group = (List) entry.getValue();

                Notification first = (Notification) CollectionsKt.firstOrNull(group);

                String headerDate = null;
                if (first != null) {
                    headerDate = first.getSendDate();
                }

                if (headerDate == null) {
                    headerDate = "";
                }

                // Section: a dated main header followed by the day's notifications.
                ArrayList sectionItems = new ArrayList(2);

                sectionItems.add(new NotificationMainHeader(headerDate, null, 2));

                Object[] groupArray = ((Collection) group).toArray(new Notification[0]);

                // Appends the day's notifications after its header, growing capacity once for the
                // whole group.
                if (groupArray != null && groupArray.length > 0) {
                    ArrayList spreadItems = sectionItems;
                    spreadItems.ensureCapacity(spreadItems.size() + groupArray.length);
                    Collections.addAll(sectionItems, groupArray);
                }

                Object[] sectionArray = sectionItems.toArray(new Object[sectionItems.size()]);

                CollectionsKt.addAll(readItems, (Iterable) ArraysKt.asList(sectionArray));
            }

            result.addAll(readItems);
        }

        // Row order is the unread count header, the unread day sections, then the read day
        // sections; an empty input yields an empty list.
        return result;
    }

}
