/*
 * Binds a list of documentary chapters to RecyclerView items. onCreateViewHolder inflates the
 * layout id given to the constructor. onBindViewHolder hands the chapter at that position and the
 * shared listener to ViewHolder.bind, which sets the title, loads the cover with Picasso from
 * urlServidor plus rutaPortada, and installs the tap handler. The list is kept by reference, so
 * later changes to it appear only after the adapter is notified.
 */
package com.video.turismo.videoturismo.Clases;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.video.turismo.videoturismo.Pojos.Documentales;
import com.video.turismo.videoturismo.R;

import java.util.List;

/**
 * Grid of documentary chapters: each item shows its cover (urlServidor + rutaPortada) and title,
 * and a tap hands on the title, the synopsis and the position.
 */
public class DocAdapter extends RecyclerView.Adapter<DocAdapter.ViewHolder> {

    private List<Documentales> documentales;
    /**
     * Inflated for every item; it needs views with ids imageViewPortada and textViewTitulo,
     * otherwise the holder fields are null and bind throws.
     */
    private int layout;
    private OnItemClickListener itemClickListener;

    public DocAdapter(List<Documentales> documentales, int layout, OnItemClickListener itemClickListener) {
        this.documentales = documentales;
        this.layout = layout;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs again each time a holder is recycled, so bind overwrites the title, cover and click
        // handler left by the previous chapter.
        holder.bind(documentales.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero items and nothing is bound.
        return documentales.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewPortada;
        public TextView textViewTitulo;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewPortada = (ImageView) itemView.findViewById(R.id.imageViewPortada);
            textViewTitulo = (TextView) itemView.findViewById(R.id.textViewTitulo);
        }

        /**
         * Both parameters are final so the anonymous click handler can capture this particular
         * chapter.
         */
        public void bind(final Documentales documental, final OnItemClickListener listener) {
            textViewTitulo.setText(documental.getTitulo());
            Picasso.with(itemView.getContext())
                    .load(itemView.getContext().getString(R.string.urlServidor) + documental.getRutaPortada())
                    .into(imageViewPortada);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // follows items that have moved. It can be RecyclerView.NO_POSITION (-1) while
                    // an update is still pending.
                    listener.onItemClick(documental.getTitulo(), documental.getSinopsis(),
                            getAdapterPosition());
                }
            });
        }
    }

    /**
     * Only the title, the synopsis and the position are passed on; a caller that needs the whole
     * chapter looks it up by position in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(String nombre, String sinopsis, int i);
    }
}
