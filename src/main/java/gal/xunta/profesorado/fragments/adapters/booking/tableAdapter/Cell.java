package gal.xunta.profesorado.fragments.adapters.booking.tableAdapter;

import gal.xunta.profesorado.services.model.booking.ClassroomBook;

/**
 * Cell model of the booking table. cellState is "taken", "booked" or anything else for a free
 * slot; book is the booking covering the slot, or null when there is none.
 */
public class Cell {

    private String cellState;
    private ClassroomBook book;

    public Cell(String cellState){
        this.cellState = cellState;
    }

    public String getCellState() { return cellState; }

    public void setCellState(String cellState) { this.cellState = cellState; }

    public ClassroomBook getBook() { return book; }

    public void setBook(ClassroomBook book) { this.book = book; }

}
