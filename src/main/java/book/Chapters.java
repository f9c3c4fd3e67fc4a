package book;

/**

class menyimpan data judul bab

**/

public class Chapters {
	/*-- contains the title of each chapter --*/
	public String[] titles = {
	/* 0 */ "Muqoddimah  ",	
	/* 1 */ "Adab Pertama  ",
	/* 2 */ "Adab Kedua  ",
	/* 3 */ "Adab Ketiga  ",
	/* 4 */ "Adab Keempat  ",
	/* 5 */ "Adab Kelima  ",
	/* 6 */ "Adab Keenam  ",
	/* 7 */ "Adab Ketujuh  ",
	/* 8 */ "Adab Kedelapan  ",
	/* 9 */ "Adab Kesembilan  ",
	/* 10 */ "Adab Kesepuluh  ",
	/* 11 */ "Adab Kesebelas  ",
	/* 12 */ "Adab Kedua Belas  ",
	/* 13 */ "Adab Ketiga Belas  ",
	/* 14 */ "Adab Keempat Belas  ",
	/* 15 */ "Seruan Penting Kepada Setiap Wanita \u2018Afifah  ",
	/* 16 */ "Adab Kelima Belas  ",
	/* 17 */ "Adab Keenam Belas  ",
	/* 18 */ "Adab Ketujuh Belas  ",
	/* 19 */ "Adab Kedelapan Belas  ",
	/* 20 */ "Adab Kesembilan Belas  ",
	/* 21 */ "Adab Kedua Puluh  ",
	/* 22 */ "Adab Keduapuluh Satu  ",
	/* 23 */ "Adab Keduapuluh Dua  ",
	/* 24 */ "Adab Keduapuluh Tiga  ",
	/* 25 */ "Adab Keduapuluh Empat  ",
	/* 26 */ "Bahaya Hp Terhadap Kesehatan  ",
	/* 27 */ "Mengambil Manfaat dari Hp  ",
	/* 28 */ "Catatan Penting  ",
	/* 29 */ "Copyright  "};
	
	/*-- contains the code for each chapter, e.g 1, 2, 3 etc --*/
	public String[] codes = {
	/* 0 */ "MQ",	
	/* 1 */ "1",
	/* 2 */ "2",
	/* 3 */ "3",
	/* 4 */ "4",
	/* 5 */ "5",
	/* 6 */ "6",
	/* 7 */ "7",
	/* 8 */ "8",
	/* 9 */ "9",
	/* 10 */ "10",
	/* 11 */ "11",
	/* 12 */ "12",
	/* 13 */ "13",
	/* 14 */ "14",
	/* 15 */ "SP",
	/* 16 */ "15",
	/* 17 */ "16",
	/* 18 */ "17",
	/* 19 */ "18",
	/* 20 */ "19",
	/* 21 */ "20",
	/* 22 */ "21",
	/* 23 */ "22",
	/* 24 */ "23",
	/* 25 */ "24",
	/* 26 */ "BK",
	/* 27 */ "MM",
	/* 28 */ "CP",
	/* 29 */ "CR"};	
}
