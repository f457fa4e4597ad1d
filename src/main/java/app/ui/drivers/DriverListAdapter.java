/*
 * Shows one of four kinds of RecyclerView rows, chosen once by the kind value: granted drivers
 * (0), pickup modes (1), dismissal zones (2), or day statuses (any other value). setItems replaces
 * the backing list and redraws it. onCreateViewHolder inflates the kind's layout into a matching
 * holder. onBindViewHolder casts the item at a position to the kind's model, pushes it into the
 * holder's data binding and attaches a click listener built from the shared callback. For any one
 * kind, the layout, holder type, binding type and item type must agree, or the casts fail at
 * runtime.
 */
package app.ui.drivers;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractDriverBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.DayStatusBinding;
import app.databinding.DismissalZoneBinding;
import app.databinding.DriverActionsBinding;
import app.databinding.PickupModeBinding2;
import app.databinding.RadioModeBinding;
import app.databinding.ToggleFieldBinding;

import app.buses.ItemClickListener;

import app.pickup.DispatchLambda;
import app.pickup.PickupHeaderViewHolder;

import app.pickup2.StudentHeaderViewHolder;

import app.release.school.DismissalZoneViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.DismissalZone;
import com.valsavel.mobileapp.domain.model.GrantedDriver;
import com.valsavel.mobileapp.domain.model.PickupMode;

import core.Checks;

import kotlin.collections.EmptyList;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public final class DriverListAdapter extends RecyclerView.Adapter {
    /**
     * One callback shared by all rows; each bind wraps it with that row's item in an
     * ItemClickListener.
     */
    public final Function1 clickListener;

    /**
     * Starts as the empty list and is replaced whole by setItems. Rows read it by position and
     * cast each element to the model type of the current kind, so every element must be of that
     * type.
     */
    public List items;

    /**
     * Set at construction and never changed, so every holder one adapter creates and binds is of
     * the same type.
     */
    public final int kind;

    /**
     * Shortcut for a dismissal-zone list: kind is fixed at 2 and the given lambda becomes the row
     * click callback.
     */
    public DriverListAdapter(
            final DispatchLambda clickListener
    ) {
        super();

        // No rows until setItems is called, so getItemCount returns 0 at first.
        items = EmptyList.INSTANCE;

        this.clickListener = clickListener;
        kind = 2;
    }

    public DriverListAdapter(
            final int kind,
            final Function1 clickListener
    ) {
        super();

        // Every branch yields the same empty list, so the adapter starts empty whatever the kind.
        items = switch (kind) {
            case 0 -> EmptyList.INSTANCE;
            case 1 -> EmptyList.INSTANCE;
            default -> switch (kind) {
                case 3 -> EmptyList.INSTANCE;
                default -> EmptyList.INSTANCE;
            };
        };

        // Every branch stores the given callback unchanged.
        this.clickListener = switch (kind) {
            case 0 -> clickListener;
            case 1 -> clickListener;
            default -> switch (kind) {
                case 3 -> clickListener;
                default -> clickListener;
            };
        };

        this.kind = kind;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch ignores viewType and uses kind, since one adapter only ever holds one kind of
        // row. Each case inflates its layout without attaching it to parent, because RecyclerView
        // attaches it. It then checks that the result is non-null and casts it to the binding type
        // its binder expects.
        switch (kind) {
            case 1:
                final ViewDataBinding bindingKindOne = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_pickup_mode, parent, false);
                Checks.checkNotNullExpressionValue(bindingKindOne, "inflate(...)");

                final PickupModeBinding2 binding = (PickupModeBinding2) bindingKindOne;
                final ViewDataBinding viewModelKindOne = binding;

                final PickupHeaderViewHolder viewHolderKindOne = new PickupHeaderViewHolder(
                                                                        viewModelKindOne.getRoot()
                                                                 );

                // The binding is assigned after construction; bindPickupMode reads it back from
                // the holder.
                viewHolderKindOne.binding = binding;

                return viewHolderKindOne;
            case 2:
                final ViewDataBinding bindingKindTwo = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_dismissal_zone, parent, false);
                Checks.checkNotNullExpressionValue(bindingKindTwo, "inflate(...)");

                final ToggleFieldBinding bindingKindZero = (ToggleFieldBinding) bindingKindTwo;
                final ViewDataBinding viewModelKindTwo = bindingKindZero;

                // Unlike the other kinds, this holder is built from the binding itself rather than
                // its root view; bindDismissalZone later reads the binding from the holder.
                final DismissalZoneViewHolder viewHolder
                                                        = new DismissalZoneViewHolder(
                                                            (
                                                                (
                                                                        (
                                                                                ToggleFieldBinding
                                                                        )
                                                                viewModelKindTwo
                                                                )
                                                            )
                                                        );
                return viewHolder;

            // Any kind other than 0, 1 or 2, for example 3, gets the day-status layout.
            default:
                final ViewDataBinding bindingKindThree = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_day_student, parent, false);
                Checks.checkNotNullExpressionValue(bindingKindThree, "inflate(...)");

                final AvatarItemBinding bindingKindDefault = (AvatarItemBinding) bindingKindThree;
                final ViewDataBinding viewModelKindThree = bindingKindDefault;

                final StudentHeaderViewHolder viewHolderKindThree = new StudentHeaderViewHolder(
                                                                        viewModelKindThree.getRoot()
                                                                    );
                viewHolderKindThree.binding = bindingKindDefault;

                return viewHolderKindThree;

            // Written after default but still matched only by kind 0; the order of cases does not
            // change which one is taken.
            case 0:
                final ViewDataBinding bindingKindFour = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_granted_driver, parent, false);
                Checks.checkNotNullExpressionValue(bindingKindFour, "inflate(...)");

                final AbstractDriverBinding bindingDriver = (AbstractDriverBinding) bindingKindFour;
                final ViewDataBinding viewModelKindFour = bindingDriver;

                final GrantedDriverViewHolder viewHolderKindFour = new GrantedDriverViewHolder(
                                                                        viewModelKindFour.getRoot()
                                                                   );
                viewHolderKindFour.binding = bindingDriver;

                return viewHolderKindFour;
        }
    }

    private void bindDismissalZone(final DismissalZoneViewHolder holderKindZeroInput, final int position){
        {
            final DismissalZoneViewHolder holderKindZero = holderKindZeroInput;

            // True only for the last row. With 3 items, position 2 gives 2 + 1 == 3, so only that
            // row's switch is shown checked.
            final var isAdded = position + 1 == items.size();
            final var label = (DismissalZone) items.get(position);
            final var checked = this.clickListener;
            Checks.checkNotNullParameter(label, "dismissalZone");
            Checks.checkNotNullParameter(checked, "onDismissalZoneSelected");

            final ToggleFieldBinding binding = holderKindZero.binding;
            final String name = label.getName();
            // The binding must be this concrete subclass, since labelText and dirtyFlags are
            // written directly instead of through a setter.
            final DismissalZoneBinding bindingImpl = (DismissalZoneBinding) binding;
            bindingImpl.labelText = name;
            // Mark the name as changed so the next rebind picks it up.
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 2L;
            }
            // Observers are notified and a rebind is requested only after the flag is set, so the
            // rebind sees the new name.
            bindingImpl.notifyPropertyChanged(34);
            bindingImpl.requestRebind();
            binding.setSwitchChecked(isAdded);
            // Applies pending changes at once rather than on a later frame, so a recycled row does
            // not briefly show its previous item.
            binding.executePendingBindings();
            // The click target is the container layout, not the whole row. A new listener holding
            // this row's item is attached on every bind, so a recycled holder never keeps an old
            // item.
            binding.containerLayout.setOnClickListener(new ItemClickListener(checked, label, 5));
        }
    }

    private void bindGrantedDriver(final RecyclerView.ViewHolder holderKindOneInput, final int position){
            {
                final GrantedDriverViewHolder holderKindOne = (GrantedDriverViewHolder) holderKindOneInput;
                // As with dismissal zones, only the last row is marked selected: position 4 in a
                // 5-item list gives 4 + 1 == 5.
                final var isSelected = position + 1 == items.size();
                final var driver = (GrantedDriver)items.get(position);
                final var selectedDriver = this.clickListener;
                Checks.checkNotNullParameter(driver, "grantedDriver");
                Checks.checkNotNullParameter(selectedDriver, "onDeleteClicked");

                final AbstractDriverBinding binding = holderKindOne.binding;
                // Like the zone binder, this writes the field and flag on the concrete binding
                // directly.
                final DriverActionsBinding bindingImpl = (DriverActionsBinding) binding;
                bindingImpl.driver = driver;
                // Mark the driver as changed so the next rebind picks it up.
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(17);
                bindingImpl.requestRebind();
                binding.setSelected(isSelected);
                binding.executePendingBindings();
                // Only the action button responds to clicks, carrying the shared callback and this
                // driver.
                binding.actionButton.setOnClickListener(new ItemClickListener(selectedDriver, driver, 2));
            }
    }

    private void bindPickupMode(final RecyclerView.ViewHolder holderKindOneInput, final int position){
        {
            // Pickup rows set no selected or checked state, unlike the driver and zone rows.
            final PickupHeaderViewHolder holderKindOne = (PickupHeaderViewHolder) holderKindOneInput;
            final var pickupMode = (PickupMode) items.get(position);
            final var selectedPickup = this.clickListener;
            Checks.checkNotNullParameter(pickupMode, "pickupMode");
            Checks.checkNotNullParameter(selectedPickup, "onPickupModeClicked");

            final ViewDataBinding binding = holderKindOne.binding;
            final RadioModeBinding bindingImpl = (RadioModeBinding) binding;
            bindingImpl.pickupMode = pickupMode;
            // Mark the pickup mode as changed so the next rebind picks it up.
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(33);
            bindingImpl.requestRebind();
            binding.executePendingBindings();
            // Here the whole row root is the click target.
            binding.getRoot().setOnClickListener(new ItemClickListener(selectedPickup, pickupMode, 3));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on kind, as onCreateViewHolder does, so each cast to a holder type matches a
        // holder this adapter created.
        switch (kind) {
            case 1:
                bindPickupMode(holder, position);
                break;
            case 2:
                bindDismissalZone((DismissalZoneViewHolder) holder, position);
                break;

            default:
                {
                    final StudentHeaderViewHolder holderKindZero = (StudentHeaderViewHolder) holder;
                    final var item = (DayStatus) items.get(position);
                    final var itemClick = this.clickListener;
                    Checks.checkNotNullParameter(item, "dayStatus");
                    Checks.checkNotNullParameter(itemClick, "onDayClicked");

                    final ViewDataBinding binding = holderKindZero.binding;
                    final DayStatusBinding bindingImpl = (DayStatusBinding) binding;
                    bindingImpl.dayStatus = item;
                    // Mark the day status as changed so the next rebind picks it up.
                    synchronized (bindingImpl) {
                        // This binding's flag field is named mDirtyFlags rather than dirtyFlags.
                        bindingImpl.mDirtyFlags |= 1L;
                    }
                    bindingImpl.notifyPropertyChanged(14);
                    bindingImpl.requestRebind();
                    binding.executePendingBindings();
                    binding.getRoot().setOnClickListener(new ItemClickListener(itemClick, item, 6));
                }
                break;

            case 0:
                bindGrantedDriver(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Every kind reports the size of items.
        return switch (kind) {
            case 1 -> items.size();
            case 2 -> items.size();

            default -> {
                yield items.size();
            }

            case 0 -> items.size();
        };
    }

    /**
     * Stores the given list by reference without copying it, so the caller's later changes to it
     * are not signalled to the RecyclerView. notifyDataSetChanged redraws every row, with no
     * per-item diff.
     */
    public void setItems(List data) {
        // All four branches do the same: a null check, then replace, then notify.
        switch (kind) {
            case 1:
            {
                Checks.checkNotNullParameter(data, "data");
                this.items = data;
                this.notifyDataSetChanged();
            }
                break;
            case 2:
            {
                Checks.checkNotNullParameter(data, "data");
                this.items = data;
                this.notifyDataSetChanged();
            }
                break;

            default:
            {
                Checks.checkNotNullParameter(data, "data");
                this.items = data;
                this.notifyDataSetChanged();
            }
                break;

            case 0:
                Checks.checkNotNullParameter(data, "data");
                this.items = data;
                this.notifyDataSetChanged();
                break;
        }
    }
}
