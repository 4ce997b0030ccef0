/*
 * Binds the caller's cars list to item_car rows and sends taps to the activity's onCarPicked.
 * CarListActivity binds the picked car there, and CarFindActivity overrides it to return the car
 * instead. The list is held, not copied, so the rows change only after the activity edits it and
 * calls notifyDataSetChanged.
 */
package com.sl.animalquarantine.ui.record;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.bean.MyModelBean;

import java.util.List;

/**
 * The vehicles found: plate with its colour (enum 690), owner and phone. A tap hands the vehicle
 * to the screen.
 */
class CarAdapter extends RecyclerView.Adapter<CarAdapter.MyViewHolder> {

    private final List<MyModelBean> cars;
    private final CarListActivity activity;

    CarAdapter(List<MyModelBean> cars, CarListActivity activity) {
        this.cars = cars;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyModelBean car = cars.get(position);
        // The colour is the enum text for the car's colour id in group 690, shown after the plate
        // in full-width brackets.
        holder.tvItemCarNumber.setText(car.getVehicleNumber() + "（" + DictionaryUtil.getEnumText(car.getVehicleNumberColor(), 690) + "）");
        holder.tvItemCarOwner.setText("车主：" + car.getOwnerName() + "  " + car.getOwnerTel());
        // The position is read at tap time with getAdapterPosition rather than the bound position.
        // A row that has moved since binding still hands over its current car.
        holder.itemView.setOnClickListener(v -> activity.onCarPicked(cars.get(holder.getAdapterPosition())));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemCarNumber;
        TextView tvItemCarOwner;

        MyViewHolder(View itemView) {
            super(itemView);
            tvItemCarNumber = itemView.findViewById(R.id.tv_item_car_number);
            tvItemCarOwner = itemView.findViewById(R.id.tv_item_car_owner);
        }
    }
}
