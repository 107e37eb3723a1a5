/*
 * Fills one money_adapter_card per ModelVideoVadhareApp entry. Name and mobile number are copied
 * from the model as they are, the amount and transaction id get "Rs. " and "Txn ID: " prefixes,
 * and Glide loads the user photo into a circular image. The list is kept by reference, so the
 * caller's changes show after a notify call.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.AdapterData;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solteza.watchvideos.onlineearnmoney.hh5.ModelClass.ModelVideoVadhareApp;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One card per paid user for the dashboard's recent-payment strip: photo, name, mobile number,
 * amount and transaction id.
 */
public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.ViewHolder> {

    /**
     * Lifecycle owner for the Glide photo loads, so loads follow this activity's lifecycle.
     */
    private Activity activity;
    private ArrayList<ModelVideoVadhareApp> list;

    public MoneyAdapter(Activity activity, ArrayList<ModelVideoVadhareApp> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.money_adapter_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The position indexes the list directly; getItemCount keeps it within 0 to size - 1.
        ModelVideoVadhareApp item = list.get(position);
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvMobile.setText(item.getMobile_number());
        // String concatenation writes the amount as it is, so an amount of 50 shows as "Rs. 50".
        viewHolder.tvAmount.setText("Rs. " + item.getAmount());
        viewHolder.tvTransaction.setText("Txn ID: " + item.getTransaction_id());
        // The launcher icon stands in while the photo loads and when it cannot be loaded.
        Glide.with(activity).load(item.getUser_image())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(viewHolder.ivUser);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivUser;
        /**
         * All five views are looked up once per holder, so binding does no findViewById calls.
         */
        TextView tvName, tvMobile, tvAmount, tvTransaction;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUser = itemView.findViewById(R.id.ivPaidUser);
            tvName = itemView.findViewById(R.id.tvPaidName);
            tvMobile = itemView.findViewById(R.id.tvPaidMobile);
            tvAmount = itemView.findViewById(R.id.tvPaidAmount);
            tvTransaction = itemView.findViewById(R.id.tvPaidTransaction);
        }
    }
}
