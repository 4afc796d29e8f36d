[
  {"title": "Alex Rowan opens the new library", "desc": "The library opens to <b>everyone</b> on Monday.", "image": "http://studio.example/alex/img/library.png", "link": "http://studio.example/alex/news/1", "cat": "Events"},
  {"title": "Town hall on Saturday", "desc": "Questions from the town, answered in person.", "image": "http://studio.example/alex/img/townhall.png", "link": "http://studio.example/alex/news/2", "cat": "Meetings"}
]
