[
  {"title": "Press statement on the budget", "desc": "The full statement, as given to the press.", "image": "http://studio.example/alex/img/budget.png", "link": "http://studio.example/alex/press/1", "cat": "Press"}
]
