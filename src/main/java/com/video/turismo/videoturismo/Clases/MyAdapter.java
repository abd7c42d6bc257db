/*
 * Binds songs to text-only RecyclerView items. onCreateViewHolder inflates the layout id given to
 * the constructor. onBindViewHolder gives the song at that position and the shared listener to
 * ViewHolder.bind, which fills three text views and sets a tap handler. The handler reports the
 * title, artist, album and current position, and the receiving screen chooses what to play from
 * that position.
 */
package com.video.turismo.videoturismo.Clases;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.turismo.videoturismo.Pojos.Musica;
import com.video.turismo.videoturismo.R;

import java.util.List;

/**
 * List of songs: each item shows title, artist and album, and a tap hands them on with the
 * position.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private List<Musica> canciones;
    private int layout;
    /**
     * One listener is shared by every item; the item is told apart by the position it receives.
     */
    private OnItemClickListener itemClickListener;

    public MyAdapter(List<Musica> canciones, int layout, OnItemClickListener itemClickListener) {
        this.canciones = canciones;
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
        // Called again for recycled holders, so the three texts and the handler are overwritten
        // every time.
        holder.bind(canciones.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return canciones.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewTitulo;
        public TextView textViewArtista;
        /**
         * The item layout must contain textViewTitulo, textViewArtista and textViewAlbum; a
         * missing one leaves its field null and bind throws.
         */
        public TextView textViewAlbum;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewTitulo = (TextView) itemView.findViewById(R.id.textViewTitulo);
            textViewArtista = (TextView) itemView.findViewById(R.id.textViewArtista);
            textViewAlbum = (TextView) itemView.findViewById(R.id.textViewAlbum);
        }

        public void bind(final Musica cancion, final OnItemClickListener listener) {
            textViewTitulo.setText(cancion.getTitulo());
            textViewArtista.setText(cancion.getArtista());
            textViewAlbum.setText(cancion.getAlbum());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from getAdapterPosition when the tap happens, so it
                    // reflects moves made after binding; it is -1 while an update is pending.
                    listener.onItemClick(cancion.getTitulo(), cancion.getArtista(), cancion.getAlbum(),
                            getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * The callback gets strings and a position, not the Musica object, so the song's path must
         * be fetched from the caller's list by index.
         */
        void onItemClick(String nombre, String nombreArtista, String nombreAlbum, int i);
    }
}
