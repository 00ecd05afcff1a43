/*
 * Feeds a RecyclerView with coin values, one row per List_coin item, and highlights the row whose
 * getPos() equals the position given to the constructor. onCreateViewHolder inflates the list_coin
 * layout, and the ViewHolder binds its three views through ButterKnife. onBindViewHolder then
 * fills each row. The matching row gets the list_coin_bg background and white text, and every
 * other row gets no background and black text. The shown number is getPos() plus one.
 */
package com.calronex.kbcplaytowin.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calronex.kbcplaytowin.BeenClass.List_coin;
import com.calronex.kbcplaytowin.R;

import java.util.List;

public class Coin_Adapter  extends RecyclerView.Adapter<Coin_Adapter.ViewHolder> {



    private List<List_coin> list;
    private Context context;
    /**
     * Compared with each item's getPos(), not with the adapter position. With pos 3, the item
     * whose getPos() is 3 is highlighted and shows the number 4.
     */
    int pos;


    public Coin_Adapter(List<List_coin> list, Context context, int pos) {
        this.list = list;
        this.context = context;
        this.pos = pos;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_coin,
                parent, false);
        return new Coin_Adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final List_coin item = list.get(position);


        // Both branches set text, background and colours, so a recycled row never keeps the
        // previous item's look.
        if(item.getPos() == pos) {
            holder.coin.setText(item.getCoin());
            holder.mainll.setBackgroundResource(R.drawable.list_coin_bg);
            holder.coin.setTextColor(Color.WHITE);
            holder.no.setText(String.valueOf(item.getPos()+1));
            holder.no.setTextColor(Color.WHITE);
        }

        else {

            holder.coin.setText(item.getCoin());
            // A recycled row may have been the highlighted one, so its look is reset here.
            holder.mainll.setBackgroundResource(0);
            holder.coin.setTextColor(Color.BLACK);

            holder.no.setText(String.valueOf(item.getPos()+1));
            holder.no.setTextColor(Color.BLACK);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coin)
        TextView coin;
        @BindView(R.id.mainll)
        LinearLayout mainll;
        @BindView(R.id.no)
        TextView no;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills coin, mainll and no from itemView. onBindViewHolder relies on all three being
            // set.
            ButterKnife.bind(this, itemView);

        }
    }

}
