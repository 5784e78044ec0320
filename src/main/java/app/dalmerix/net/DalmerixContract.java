package app.dalmerix.net;

public class DalmerixContract {

    /**
     * Marker interface with no methods. The response handler casts it to DALMERIX_4.
     */
    public interface DalmerixHost {

    }
}
