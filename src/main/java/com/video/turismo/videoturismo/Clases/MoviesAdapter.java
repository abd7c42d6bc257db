/*
 * Binds a list of films to RecyclerView items. onCreateViewHolder inflates the layout id given to
 * the constructor. onBindViewHolder gives the film at each position, together with the one shared
 * listener, to ViewHolder.bind. bind writes the title, loads the cover with Picasso from
 * urlServidor plus rutaPortada, and sets a tap handler that reports the film's title and current
 * position.
 */
package com.video.turismo.videoturismo.Clases;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.video.turismo.videoturismo.Pojos.Movie;
import com.video.turismo.videoturismo.R;

import java.util.List;

/**
 * Grid of films: each item shows its cover (urlServidor + rutaPortada) and title, and a tap hands
 * on the title and the position.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.ViewHolder> {

    private List<Movie> peliculas;
    /**
     * The layout must provide imageViewPortada and textViewTitulo, because the holder looks both
     * up by id.
     */
    private int layout;
    private OnItemClickListener itemClickListener;

    public MoviesAdapter(List<Movie> peliculas, int layout, OnItemClickListener itemClickListener) {
        this.peliculas = peliculas;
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
        // Holders are reused, so bind must reset every view and the click handler on each call.
        holder.bind(peliculas.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return peliculas.size();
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
         * The parameters are final so the click handler captures this film rather than a later
         * one.
         */
        public void bind(final Movie pelicula, final OnItemClickListener listener) {
            textViewTitulo.setText(pelicula.getTitulo());
            Picasso.with(itemView.getContext())
                    .load(itemView.getContext().getString(R.string.urlServidor) + pelicula.getRutaPortada())
                    .into(imageViewPortada);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is evaluated at tap time. A listener that indexes its
                    // list with it must handle -1 (NO_POSITION), which it returns during pending
                    // layout changes.
                    listener.onItemClick(pelicula.getTitulo(), getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * Only the title and the position are passed on, so the Movie is found again through the
         * caller's list.
         */
        void onItemClick(String item, int position);
    }
}
