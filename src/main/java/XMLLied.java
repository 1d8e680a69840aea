public class XMLLied extends Lied { //NO_UCD
	
  public static final long serialVersionUID=1;
	
	private String original = "";
	
  /**
   * @param original the original to set
   */
  public void setOriginal(String original) {
    this.original = original;
  }

  /**
   * @return the original
   */
  public String getOriginal() {
    return original;
  }
	
}
