package notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavel.mobileapp.domain.model.Notification;
import com.valsavel.mobileapp.domain.model.NotificationMainHeader;
import com.valsavel.mobileapp.domain.model.NotificationSecondaryHeader;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;

import app.dao.StudentDaoWrapper;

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

import jh.j_2;
import jh.k_2;

import app.binding.adapters.ua_2;

import rg.l_2;
import rg.m_2;

import ua.l5_2;

import y1.h_2;

/**
 * Holds the notification rows, a loading flag and one-shot events. Each public field is the same
 * object as its mutable twin.
 */
public final class NotificationsViewModel extends ViewModel {

    public final StudentDaoWrapper repository;

    public final MutableLiveData mutableItems;
    public final MutableLiveData items;

    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;

    public final UnitEventLiveData mutableEvents;
    public final UnitEventLiveData events;

    public final h_2 loadingState;


    public NotificationsViewModel(StudentDaoWrapper repository) {
        this.repository = repository;

        this.mutableItems = new MutableLiveData<>();
        this.items = mutableItems;

        this.mutableLoading = new MutableLiveData<>();
        this.loading = mutableLoading;

        this.mutableEvents = new UnitEventLiveData();
        this.events = mutableEvents;

        this.loadingState = new h_2(false);

        // Loading starts as soon as the view model is built, so observers may attach after the
        // first result.
        z2_2.p(ua_2.d(this), null, new LoadNotificationsTask(this, null), 3);
    }

    // Builds the list rows: unread notifications under a count header, split by day,
    // then read notifications with a dated header per day.
    public static final ArrayList groupNotifications(NotificationsViewModel viewModel, List notifications) {
        ArrayList result = new ArrayList<>();

        ArrayList unread = new ArrayList<>();
        for (Object notification : notifications) {
            if (qa.a_2.a(((Notification) notification).getRead(), Boolean.FALSE)) {
                unread.add(notification);
            }
        }

        ArrayList read = new ArrayList<>();
        for (Object notification : notifications) {
            if (qa.a_2.a(((Notification) notification).getRead(), Boolean.TRUE)) {
                read.add(notification);
            }
        }

        if (!unread.isEmpty()) {
            // The count header carries no date and counts unread items across every day.
            result.add(new NotificationMainHeader(null, unread.size(), 1));

            // Today's notifications share the empty key, so they get no secondary header.
            LinkedHashMap unreadByDay = new LinkedHashMap();
            // Groups keep the order in which their day key first appears, so sections follow the
            // input order rather than date order.
            for (Object notification : unread) {
                String sendDate = ((Notification) notification).getSendDate();

                Boolean isToday = null;
                if (sendDate != null) {
                    Date parsedDate = DateUtils2.parseDate(sendDate);

                    if (parsedDate != null) {
                        isToday = DateUtils2.isToday(parsedDate.getTime());
                    }
                }

                // A missing send date also yields the empty key, so undated unread items join
                // today's group without a header.
                String dayKey = qa.a_2.a(isToday, Boolean.TRUE) ? "" : sendDate != null ? k_2.a0(10, sendDate) : null;

                if (dayKey == null) {
                    dayKey = "";
                }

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

                if (!j_2.G(dayKey)) {
                    Notification first = (Notification) m_2.Z(group);

                    String headerDate = null;
                    if (first != null) {
                        headerDate = first.getSendDate();
                    }
                    if (headerDate == null) {
                        headerDate = "";
                    }

                    section.add(new NotificationSecondaryHeader(headerDate));
                }

                // The day's notifications follow their secondary header, when there is one, inside
                // the same section.
                section.addAll((Collection) group);
                l_2.U(section, unreadItems);
            }

            // Unread sections always come before read ones.
            result.addAll(unreadItems);
        }

        if (!read.isEmpty()) {
            // Read items get no count header. Each day opens with a dated main header instead.
            LinkedHashMap readByDay = new LinkedHashMap();
            for (Object notification : read) {
                String sendDate = ((Notification) notification).getSendDate();

                // Today is not handled separately here, so today's read items get a dated main
                // header, which the main holder labels as today.
                String dayKey = sendDate != null ? k_2.a0(10, sendDate) : null;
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

                Notification first = (Notification) m_2.Z(group);

                String headerDate = null;
                if (first != null) {
                    headerDate = first.getSendDate();
                }

                if (headerDate == null) {
                    headerDate = "";
                }

                // Section: a dated main header followed by the day's notifications.
                k9.f_2 headerList = new k9.f_2();
                ArrayList sectionItems = new ArrayList(2);
                headerList.s = sectionItems;

                sectionItems.add(new NotificationMainHeader(headerDate, null, 2));

                // Groups are never empty, since a group is created only when its first item is
                // added, so the length check always passes.
                Object[] groupArray = ((Collection) group).toArray(new Notification[0]);

                if (groupArray != null && groupArray.length > 0) {
                    ArrayList spreadItems = (ArrayList) headerList.s;
                    spreadItems.ensureCapacity(spreadItems.size() + groupArray.length);
                    Collections.addAll((ArrayList) headerList.s, groupArray);
                }

                // The section is copied out so that its header and items are added to the read
                // rows in order.
                Object[] sectionArray = ((ArrayList) headerList.s).toArray(new Object[((ArrayList) headerList.s).size()]);

                l_2.U((Iterable) l5_2.C(sectionArray), readItems);
            }

            result.addAll(readItems);
        }

        return result;
    }

}
